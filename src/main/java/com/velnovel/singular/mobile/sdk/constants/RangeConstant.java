/*
 * Collects constants for vital-sign and lab parameters: a lowercase key string per parameter,
 * symbol and unit strings for many of them, absolute min/max limits, two-element normal ranges,
 * and string arrays that group the keys. Each normal-range array holds its lower bound at index 0
 * and its upper bound at index 1. Every normal pair lies within its parameter's min/max limits.
 * The group and statistics arrays spell keys as literals rather than citing the key constants, so
 * changing a key's value means editing those literals as well.
 */
package com.velnovel.singular.mobile.sdk.constants;

/**
 * Holds only static fields and declares no methods, so everything is read through the class name
 * and no instance carries state.
 */
public class RangeConstant {

	/*Ranges for Heart Rate*/
	public static final int HEART_RATE_MIN = 15;
	/**
	 * The int limits 15–300 bracket the float pair HEART_RATE_NRANGE of 60–80; comparing them with
	 * float readings widens the ints to float.
	 */
	public static final int HEART_RATE_MAX = 300;
	public static final String HEART_RATE_SYMBOL = "Heart Rate";
	public static final String HEART_RATE_UNIT = "beats/min";
	public static final String HEART_RATE = "heart_rate";
	/**
	 * A camelCase spelling of the same parameter as HEART_RATE; every key array below uses
	 * "heart_rate", not this form.
	 */
	public static final String HEART_RATE_SERVER = "heartRate";
	/**
	 * The values 1 and 2 of this field and the next must stay distinct for any comparison against
	 * them to tell the two apart.
	 */
	public static final int KEY_RANGE_EDIT = 1;
	public static final int KEY_EDIT_SUCCESS = 2;//编辑成功
	public static final String KEY_USER_ID = "userId";//用户ID
	public static final String KEY_DOCTOR_ID = "doctorId";
	public static final String KEY_PARAM = "parameter";//参数名
	public static final String KEY_MIN_VALUE = "minValue";//设置最小值
	public static final String KEY_MIN_STATUS = "minStatus";//设置最小值状态（正常/异常）
	public static final String KEY_MAX_VALUE = "maxValue";//设置最大值
	public static final String KEY_MAX_STATUS = "maxStatus";//设置最大值状态
	/**
	 * Plain "id", which is separate from the userId and doctorId keys above.
	 */
	public static final String KEY_ID = "id";
	/**
	 * The text "param" differs from KEY_PARAM's "parameter", so the two keys are easy to mix up.
	 */
	public static final String KEY_SET_PARAMS = "param";//设置参数


	/*Ranges for Weight*/
	public static final String WEIGHT = "weight";
	public static final String WEIGHT_SYMBOL = "Weight";
	/**
	 * Float limits of 0–300 that match WEIGHT_NRANGE exactly, so any weight inside the limits also
	 * counts as normal.
	 */
	public static final float WEIGHT_MAX = 300;
	public static final float WEIGHT_MIN = 0;

	/**
	 * Holds the text "2", not a number, so it matches only through String comparison and never
	 * equals the int KEY_EDIT_SUCCESS.
	 */
	public static final String TWO = "2";

	/*Ranges for temperature(Body Temperature)*/
	public static final String TEMPERATURE = "temperature";
	/**
	 * The limits 30–50 are the same as TEMPERATURE_NRANGE, so the normal band spans the whole
	 * allowed range.
	 */
	public static final float TEMPERATURE_MAX = 50;
	public static final float TEMPERATURE_MIN = 30;
	public static final String TEMPERATURE_SYMBOL = "Body Temperature";

	/*Blood pressure(Diastolic/Systolic pressure) range*/
	public static final String SYSTOLIC_BP_SYMBOL = "Sis";
	/**
	 * The symbol "Sis" and the key "sis" differ only in case, and a case-sensitive equals keeps
	 * them apart.
	 */
	public static final String SYSTOLIC_BP = "sis";
	public static final String SYSTOLIC_BP_UNIT = "mmHg";
	/**
	 * The limits 50–350 enclose the SYSTOLIC_BP_NRANGE pair of 100–125.
	 */
	public static final int SYSTOLIC_BP_MAX = 350;
	public static final int SYSTOLIC_BP_MIN = 50;

	/*Blood Pressure*/
	public static final String BP = "bp";
	/**
	 * Differs from BP only in case. BP appears in PARAM_EXPLANATION_ALL but not in ALL_PARAMETER,
	 * and this constant appears in neither.
	 */
	public static final String BLOOD_PRESSURE = "BP";

	/*Diastolic Blood pressure*/
	public static final String DIASTOLIC_BP_SYMBOL = "Dia";
	public static final String DIASTOLIC_BP = "dia";
	public static final String DIASTOLIC_BP_UNIT = "mmHg";
	/**
	 * The limits 10–200 enclose the DIASTOLIC_BP_NRANGE pair of 60–80.
	 */
	public static final int DIASTOLIC_BP_MAX = 200;
	public static final int DIASTOLIC_BP_MIN = 10;

	/*Blood Glucose level range*/
	public static final String BLOOD_GLUCOSE_LEVEL_SYMBOL = "CBG";
	/**
	 * The key "cbg" is listed in both catch-all arrays at the end but in none of the group or
	 * statistics arrays.
	 */
	public static final String BLOOD_GLUCOSE_LEVEL = "cbg";
	public static final String BLOOD_GLUCOSE_LEVEL_UNIT = "mg/dL";
	/**
	 * The limits 25–650 enclose the 70–140 pair held in BLOOD_GLUCOSE_LEVEL_NRMIN.
	 */
	public static final int BLOOD_GLUCOSE_LEVEL_MAX = 650;
	public static final int BLOOD_GLUCOSE_LEVEL_MIN = 25;

	/*Oxygen Saturation(SpO2)*/
	public static final String OXYGEN_SATURATION = "spo2";
	public static final String OXYGEN_SATURATION_SYMBOL = "SpO2";
	public static final String OXYGEN_SATURATION_UNIT = "%";
	/**
	 * The normal pair of 95–100 shares its upper bound with this maximum of 100.
	 */
	public static final int OXYGEN_SATURATION_MAX = 100;
	public static final int OXYGEN_SATURATION_MIN = 45;

	/*Mean Arterial Pressure(MAP)*/
	public static final String MEAN_ARTERIAL_P = "map";
	public static final String MEAN_ARTERIAL_P_SYMBOL = "MAP";
	public static final String MEAN_ARTERIAL_P_UNIT = "mmHg";
	/**
	 * The limits 30–200 enclose the MEAN_ARTERIAL_P_NRANGE pair of 70–105.
	 */
	public static final int MEAN_ARTERIAL_P_MAX = 200;
	public static final int MEAN_ARTERIAL_P_MIN = 30;

	/*BMI*/
	public static final float BMI_MIN = 0;
	/**
	 * The limits 0–50 equal BMI_NRANGE. The key "bmi" is listed in ALL_PARAMETER but not in
	 * PARAM_EXPLANATION_ALL.
	 */
	public static final float BMI_MAX = 50;
	public static final String BMI = "bmi";

	/*Heat Pumping Intensity(HPI)*/
	public static final String HEATE_PUMPING_INTENSITY = "hpi";
	public static final float HPI_MIN = 0;
	/**
	 * The normal pair of 70–100 shares its upper bound with this maximum.
	 */
	public static final float HPI_MAX = 100;

	/*Blood Velocity*/
	public static final String BLOOD_VELOCITY = "bloodvelocity";
	public static final float BLVCT_MIN = 0;
	/**
	 * The limits 0–250 enclose the BLVCT_NRANGE pair of 100–150 and pair with the key
	 * "bloodvelocity".
	 */
	public static final float BLVCT_MAX = 250;

	/*Blood Viscosity(BV)*/
	public static final String BLOOD_VISCOSITY = "bv";
	public static final String BLOOD_VISCOSITY_SYMBOL = "BV";
	public static final String BLOOD_VISCOSITY_UNIT = "%";
	/**
	 * The limits 20–100 enclose the BLOOD_VISCOSITY_NRANGE pair of 65–85.
	 */
	public static final int BLOOD_VISCOSITY_MAX = 100;
	public static final int BLOOD_VISCOSITY_MIN = 20;

	/*Cardiac Output(C.O)*/
	public static final String CARDIAC_OUTPUT = "co";
	public static final String CARDIAC_OUTPUT_SYMBOL = "C.O";
	public static final String CARDIAC_OUTPUT_UNIT = "L/min";
	/**
	 * The float limits 1.5–12.0 enclose the CARDIAC_OUTPUT_NRANGE pair of 4.0–8.0.
	 */
	public static final float CARDIAC_OUTPUT_MIN = 1.5f;
	public static final float CARDIAC_OUTPUT_MAX = 12.0f;

	/*Stroke Volume(SV)*/
	public static final String STROKE_VOLUME = "sv";
	public static final String STROKE_VOLUME_UNIT = "mL/beat";
	public static final String STROKE_VOLUME_SYMBOL = "SV";
	/**
	 * The limits 20–200 enclose the STROKE_VOLUME_NRANGE pair of 60–100.
	 */
	public static final float STROKE_VOLUME_MIN = 20;
	public static final float STROKE_VOLUME_MAX = 200;

	/*Blood PH value*/
	public static final String BLOOD_PH = "ph";
	public static final String BLOOD_PH_SYMBOL = "pH";
	/**
	 * A single space, not an empty string, so a test for an empty unit finds text here.
	 */
	public static final String BLOOD_PH_UNIT = " ";
	/**
	 * The limits 6.5–8.5 enclose the narrow normal pair of 7.38–7.44, which is only 0.06 wide.
	 */
	public static final float BLOOD_PH_MIN = 6.5f;
	public static final float BLOOD_PH_MAX = 8.5f;

	/*PO2(mmHg)*/
	public static final String PO2 = "po2"; //pO2 - mmHg
	public static final String PO2_SYMBOL = "pO2";
	public static final String PO2_UNIT = "mmHg";
	/**
	 * The limits 40–120 enclose the 75–105 pair held in PO2_NRMIN.
	 */
	public static final int PO2_MAX = 120;
	public static final int PO2_MIN = 40;

	/*O2(mL/dL)*/
	public static final String O2 = "o2"; //cO2 - mL/dL
	public static final String O2_SYMBOL = "O2";
	public static final String O2_UNIT = "mL/dL";
	/**
	 * The limits 5–50 enclose the O2_NRANGE pair of 16–22.
	 */
	public static final float O2_MAX = 50f;
	public static final float O2_MIN = 5f;

	/*pCO2(mmHg)*/
	public static final String PCO2 = "pco2";
	public static final String PCO2_SYMBOL = "pCO2";
	public static final String PCO2_UNIT = "mmHg";
	/**
	 * The limits 9–65 enclose the 35–45 pair held in PCO2_NRMIN.
	 */
	public static final int PCO2_MAX = 65;
	public static final int PCO2_MIN = 9;

	/*CO2(mmol/L)*/
	public static final String CO2 = "co2";
	public static final String CO2_SYMBOL = "CO2";
	public static final String CO2_UNIT = "mmol/L";
	/**
	 * The limits 5–50 enclose the CO2_NRANGE pair of 23–29.
	 */
	public static final int CO2_MAX = 50;
	public static final int CO2_MIN = 5;

	/*Glycosylate HemoGlobin(HbA1C)*/
	public static final String GLYCOSYLATE_HEMOGLOBIN = "hba1c";
	public static final String GLYCOSYLATE_HEMOGLOBIN_SYMBOL = "HbA1C";
	public static final String GLYCOSYLATE_HEMOGLOBIN_UNIT = "%";
	/**
	 * The limits 3.0–10.0 enclose the GLYCOSYLATE_HEMOGLOBIN_NRANGE pair of 4.0–6.0.
	 */
	public static final float GLYCOSYLATE_HEMOGLOBIN_MIN = 3.0f;
	public static final float GLYCOSYLATE_HEMOGLOBIN_MAX = 10.0f;

	/*HemoGlobin(Hgb)*/
	public static final String HEMOGLOBIN = "hgb"; //Hgb - g/dl
	public static final String HEMOGLOBIN_SYMBOL = "Hgb";
	public static final String HEMOGLOBIN_UNIT = "g/dL";
	/**
	 * The limits 5.0–25.0 enclose both hemoglobin normal pairs, 12.3–15.7 and 14.0–17.4.
	 */
	public static final float HEMOGLOBIN_MIN = 5.0f;
	public static final float HEMOGLOBIN_MAX = 25.0f;

	/*HemoTocrit*/
	public static final String HEMATOCRIT = "hct";
	public static final String HEMATOCRIT_SYMBOL = "Hct";
	public static final String HEMATOCRIT_UNIT = "%";
	/**
	 * The limits 15–60 enclose both hematocrit pairs, 38–46 and 42–54.
	 */
	public static final float HEMATOCRIT_MIN = 15.0f;
	public static final float HEMATOCRIT_MAX = 60.0f;

	/*Red Blood Cells(RBC)*/
	public static final String RED_BLOOD_CELLS = "rbc";
	public static final String RED_BLOOD_CELLS_SYMBOL = "RBC";
	public static final String RED_BLOOD_CELLS_UNIT = "M/\u00b5l";
	/**
	 * The limits 1.0–8.0 enclose both red-cell pairs, 3.5–4.5 and 4.4–5.7.
	 */
	public static final float RED_BLOOD_CELLS_MIN = 1.0f;
	public static final float RED_BLOOD_CELLS_MAX = 8.0f;

	/*White Blood Cels(WBC)*/
	public static final String WHITE_BLOOD_CELLS = "wbc";
	/**
	 * Unlike most entries above, WBC has no symbol or unit constant, only a key and limits. The
	 * limits 0–110 enclose 3.54–9.06.
	 */
	public static final float WBC_MIN = 0;
	public static final float WBC_MAX = 110;

	/*Platelets(PLT)*/
	public static final String PLATELETS = "plt";
	public static final float PLT_MIN = 0;
	/**
	 * The limits 0–1500 enclose the PLT_NRANGE pair of 165–415.
	 */
	public static final float PLT_MAX = 1500;

	/*Potassium(K)*/
	public static final String POTASSIUM = "k";
	public static final float K_MIN = 1.8f;
	/**
	 * The limits 1.8–9.0 enclose the K_NRANGE pair of 3.5–5.0.
	 */
	public static final float K_MAX = 9.0f;

	/*Sodium(Na)*/
	public static final String SODIUM = "na";
	public static final float NA_MIN = 100;
	/**
	 * The limits 100–175 enclose the NA_NRANGE pair of 135–145.
	 */
	public static final float NA_MAX = 175;

	/*Calcium*/
	public static final String CALCIUM = "ca";
	public static final float CA_MIN = 1.0f;
	/**
	 * The limits 1.0–16.0 enclose the CA_NRANGE pair of 8.7–10.2.
	 */
	public static final float CA_MAX = 16.0f;

	/*Chloride*/
	public static final String CHLORIDE = "cl";
	public static final float CL_MIN = 85;
	/**
	 * The limits 85–140 enclose the CL_NRANGE pair of 102–109.
	 */
	public static final float CL_MAX = 140;

	/*Totla Bilirubin*/
	public static final String TOTAL_BILIRUBIN = "bili";
	public static final float BILI_MIN = 0.1f;
	/**
	 * The limits 0.1–100 enclose the BILI_NRANGE pair of 0.3–1.3.
	 */
	public static final float BILI_MAX = 100;

	/*Albumin*/
	public static final String ALBUMIN = "alb";
	public static final float ALB_MIN = 1.0f;
	/**
	 * The limits 1.0–20.0 enclose the ALB_NRANGE pair of 4–5.
	 */
	public static final float ALB_MAX = 20.0f;

	/*Bicarbonate*/
	public static final String BICARBONATE = "bicarbonate";
	/**
	 * These HCO3 limits of 0–200 pair with the key "bicarbonate" and enclose the HCO3_NRANGE pair
	 * of 22–30.
	 */
	public static final float HCO3_MIN = 0;
	public static final float HCO3_MAX = 200;

	/*SvO2*/
	public static final String SVO2 = "svo2";
	public static final float SVO2_MIN = 0;
	/**
	 * The limits 0–100 enclose the SVO2_NRANGE pair of 60–80.
	 */
	public static final float SVO2_MAX = 100;

	/*Param4, param5*/
	public static final String PARAM4 = "param4";
	/**
	 * PARAM4 and PARAM5 have no limits or ranges. Both are listed in PARAM_EXPLANATION_ALL but not
	 * in ALL_PARAMETER.
	 */
	public static final String PARAM5 = "param5";

	/*Normal Ranges of Parameters*/
	//1. Temperature
	public static final float TEMPERATURE_NRANGE[] = {30, 50};
	//2. BMI
	public static final float BMI_NRANGE[] = {0, 50};
	//3. Oxygen saturation
	public static final float OXYGEN_SATURATION_NRANGE[] = {95f, 100f};
	//4. Systolic BP
	public static final float SYSTOLIC_BP_NRANGE[] = {100f, 125f};
	//5. Diastolic BP
	public static final float DIASTOLIC_BP_NRANGE[] = {60f, 80f};
	//6. Mean Arterial Pressure
	public static final float MEAN_ARTERIAL_P_NRANGE[] = {70, 105f};
	//7. Heart Rate
	public static final float HEART_RATE_NRANGE[] = {60f, 80f};
	//8. Blood PH
	public static final float BLOOD_PH_NRANGE[] = {7.38f, 7.44f};
	//9. Hemoglobin
	public static final float HEMOGLOBIN_F_NRANGE[] = {12.3f, 15.7f};
	/**
	 * Like HEMOGLOBIN_F_NRANGE, this holds a lower bound at index 0 and an upper bound at index 1.
	 * The two pairs overlap on 14.0–15.7.
	 */
	public static final float HEMOGLOBIN_M_NRMIN[] = {14.0f, 17.4f};
	//10. Hematocrite
	public static final float HEMATOCRIT_F_NRANGE[] = {38f, 46f};
	/**
	 * This pair overlaps HEMATOCRIT_F_NRANGE on 42–46, so a value such as 44 lies inside both.
	 */
	public static final float HEMATOCRIT_M_NRANGE[] = {42f, 54f};
	//11. Red Blood Cells
	public static final float RED_BLOOD_CELLS_F_NRANGE[] = {3.5f, 4.5f};
	/**
	 * This pair overlaps RED_BLOOD_CELLS_F_NRANGE only on 4.4–4.5.
	 */
	public static final float RED_BLOOD_CELLS_M_NRANGE[] = {4.4f, 5.7f};
	//12. WBC  [3.54, 9.06]
	public static final float WBC_NRANGE[] = {3.54f, 9.06f};
	//13. PLT   [165, 415]
	public static final float PLT_NRANGE[] = {165, 415};
	//14. Blood Viscosity
	public static final float BLOOD_VISCOSITY_NRANGE[] = {65f, 85f};
	//15. Cardiac Outpu
	public static final float CARDIAC_OUTPUT_NRANGE[] = {4.0f, 8.0f};
	//16. Pco2
	public static final float PCO2_NRMIN[] = {35.0f, 45.0f};
	//17. Po2
	public static final float PO2_NRMIN[] = {75.0f, 105.0f};
	//18. Glycosylate Hemoglobin
	public static final float GLYCOSYLATE_HEMOGLOBIN_NRANGE[] = {4.0f, 6.0f};
	//19. O2
	public static final float O2_NRANGE[] = {16, 22};
	//20. CO2
	public static final float CO2_NRANGE[] = {23, 29};
	//21. Stroke Volume
	public static final float STROKE_VOLUME_NRANGE[] = {60f, 100f};
	//21. Blood Glucose Level
	public static final float BLOOD_GLUCOSE_LEVEL_NRMIN[] = {70.0f, 140.0f};
	//22. Potassium
	public static final float K_NRANGE[] = {3.5f, 5.0f};
	//23. Sodium
	public static final float NA_NRANGE[] = {135f, 145f};
	//24. Calcium
	public static final float CA_NRANGE[] = {8.7f, 10.2f};
	//25. Chloride
	public static final float CL_NRANGE[] = {102, 109};
	//26. Total Bilirubin
	public static final float BILI_NRANGE[] = {0.3f, 1.3f};
	//27. Albumin
	public static final float ALB_NRANGE[] = {4f, 5f};
	//28. Heat Pumping Intensity
	public static final float HPI_NRANGE[] = {70f, 100f};
	//29. Blood Velocity
	public static final float BLVCT_NRANGE[] = {100f, 150f};
	//30. Bicarbonate
	public static final float HCO3_NRANGE[] = {22, 30};
	//31. SvO2
	public static final float SVO2_NRANGE[] = {60, 80f};
	//32. WeightS
	public static final float WEIGHT_NRANGE[] = {0, 300};


	/*Testing Group*/
	/*
	1. HeatModynamic group    : SpO2, NIBP(SYS, DIA), MAP, HR, CO, SV, BV
	2. Blood Gases : pH, PCO2, PO2, O2, CO2
	3. Hematology :  HGB, HCT, RBC
	4. BioCheistry :  HbA1c
	*/

	public static final String GROUP_HEMODYNAMIC[] = {"spo2", "sis", "dia", "map", "heart_rate", "co", "sv", "bv"};

	/**
	 * Same five keys in the same order as STATS_MTX_BLOOD_GASES.
	 */
	public static final String GROUP_BLOOD_GASES[] = {"ph", "pco2", "po2", "o2", "co2"};

	public static final String GROUP_HEMATOLOGY[] = {"hgb", "hct", "rbc"};
	public static final String GROUP_BIOCHEISTRY[] = {"hba1c"};

	/*Statistics*/
	public static final String STATS_VSM[] = {"spo2", "sis", "dia", "heart_rate"};
	/**
	 * The four STATS_MTX group arrays joined in order: 8 hemodynamic keys, 5 blood-gas keys, 3
	 * hematology keys and 1 biochemistry key make 17. Editing a group therefore also means editing
	 * this array.
	 */
	public static final String STATS_MTX_ALL[] = {"spo2", "sis", "dia", "map", "heart_rate", "co", "sv", "bv", "ph", "pco2", "po2", "o2", "co2", "hgb", "hct", "rbc", "hba1c"};
	/**
	 * Matches GROUP_HEMODYNAMIC element by element. STATS_VSM is its subset of spo2, sis, dia and
	 * heart_rate.
	 */
	public static final String STATS_MTX_HEMODYNAMICS[] = {"spo2", "sis", "dia", "map", "heart_rate", "co", "sv", "bv"};
	public static final String STATS_MTX_BLOOD_GASES[] = {"ph", "pco2", "po2", "o2", "co2"};
	public static final String STATS_MTX_HEMATOLOGY[] = {"hgb", "hct", "rbc"};
	/**
	 * Matches GROUP_BIOCHEISTRY, holding the single key "hba1c".
	 */
	public static final String STATS_MTX_BIOCHEMISTRY[] = {"hba1c"};

	/*All parameters and explanations*/
	public static final String PARAM_EXPLANATION_ALL[] = {
			HEART_RATE, OXYGEN_SATURATION, SYSTOLIC_BP, DIASTOLIC_BP, BLOOD_GLUCOSE_LEVEL,
			HEMOGLOBIN, PO2, PCO2, HEMATOCRIT, BLOOD_VISCOSITY, CARDIAC_OUTPUT, MEAN_ARTERIAL_P,
			BLOOD_PH, CO2, RED_BLOOD_CELLS, STROKE_VOLUME, GLYCOSYLATE_HEMOGLOBIN,
			O2, WHITE_BLOOD_CELLS, PLATELETS, POTASSIUM, SODIUM, CALCIUM,
			CHLORIDE, TOTAL_BILIRUBIN, ALBUMIN, HEATE_PUMPING_INTENSITY, BLOOD_VELOCITY,
			BICARBONATE, SVO2, PARAM4, PARAM5, BP
	};

	/*All parameters on products*/
	public static final String ALL_PARAMETER[] = {
			OXYGEN_SATURATION, SYSTOLIC_BP, DIASTOLIC_BP, MEAN_ARTERIAL_P, HEART_RATE, CARDIAC_OUTPUT, STROKE_VOLUME, BLOOD_VISCOSITY,
			HEATE_PUMPING_INTENSITY, BLOOD_VELOCITY,
			BLOOD_PH, PCO2, PO2, O2, CO2, SVO2,
			HEMOGLOBIN, HEMATOCRIT, RED_BLOOD_CELLS, WHITE_BLOOD_CELLS, PLATELETS,
			GLYCOSYLATE_HEMOGLOBIN,
			BLOOD_GLUCOSE_LEVEL,
			POTASSIUM, SODIUM, CALCIUM, CHLORIDE, TOTAL_BILIRUBIN,  ALBUMIN,
			BICARBONATE,
			WEIGHT, TEMPERATURE, BMI
	};
}
