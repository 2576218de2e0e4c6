/*
 * Holds one measurement record in memory: identifiers, a long run of nullable Integer readings,
 * timing and device fields, body values, status flags, and links to a raw file path and a
 * FileInfo. Almost every member is a plain getter and setter pair, so the class keeps no rules of
 * its own beyond a few field defaults. jsonToRecordBean is the way in from a JSON history object:
 * it copies required and optional keys, scales weight and temperature by RangeBean rates, passes
 * endTime through TimeTool, attaches a FileInfo built from fileId, and picks a capabilities string
 * and file version. getShowRate is a separate static lookup from a reading key to a factor of 1,
 * 10 or 100.
 */
package com.velnovel.singular.mobile.sdk.bean;

import android.text.TextUtils;
import android.util.Log;

import com.velnovel.singular.mobile.sdk.common.utils.TimeTool;
import com.velnovel.singular.mobile.sdk.file.FileInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field is a boxed or object type, so any field never written stays null, except temperature
 * and isDel, which start with values.
 */
public class RecordBean {

    /**
     * Used only by jsonToRecordBean when the JSON has no temperature key, and there it is
     * multiplied by RangeBean's temperature rate rather than stored as is.
     */
    public final static float default_temperature = (float) 36.5;

    /**
     * The three RATE constants are the only values getShowRate can return.
     */
    public final static float RATE1 = (float) 1.0;

    public final static float RATE10 = (float) 10.0;

    public final static float RATE100 = (float) 100.0;

    /**
     * Maps a reading key to its factor by exact, case-sensitive match: rbc, hct and ph give 100;
     * hgb, o2, hba1c, co and sv give 10; every other key, including RBC in capitals, gives 1. A
     * null key throws NullPointerException, because a Java switch on a String calls hashCode on
     * it. Nothing in this class calls this method; jsonToRecordBean uses RangeBean.getShowRate
     * instead.
     */
    public static float getShowRate(String key) {
        float result = RATE1;
        switch (key) {
            case "rbc":
            case "hct":
            case "ph":
                result = RATE100;
                break;
            case "hgb":
            case "o2":
            case "hba1c":
            case "co":
            case "sv":
                result = RATE10;
                break;
            default:
                result = RATE1;
        }
        return result;
    }

    /**
     * id and historyId are separate: jsonToRecordBean leaves id null and fills historyId from the
     * JSON id key as a string.
     */
    private Long id;
    private String historyId;// record ID
    private Long userId;
    private Long virtualUserId;
    private Integer visitId;

    /**
     * data start
     */
    private Integer spo2;
    /**
     * The readings from spo2 through cbg are set by the full constructor and by jsonToRecordBean;
     * on a bean made by the other two constructors, each stays null until its setter is called.
     */
    private Integer sis;
    private Integer dia;
    private Integer map;
    private Integer heartRate;
    private Integer ph;
    private Integer hgb;
    private Integer hct;
    private Integer rbc;
    private Integer co;
    private Integer pco2;
    private Integer po2;
    private Integer hba1c;
    private Integer o2;
    private Integer co2;
    private Integer sv;
    private Integer bv;
    private Integer cbg;

    /**
     * wbc through svo2 are not parameters of the full constructor, so only their setters or
     * jsonToRecordBean fill them.
     */
    private Integer wbc;
    private Integer plt;
    private Integer k;
    private Integer na;
    private Integer ca;
    private Integer cl;
    private Integer tbili;
    private Integer alb;
    private Integer hpi;
    private Integer blvct;
    private Integer hco3;
    private Integer svo2;
    /**
     * jsonToRecordBean takes this from measureAbility or replaces it with one of two fixed
     * 64-character defaults; nothing in this class reads its content.
     */
    private String capabilities;


    /**
     * data end
     */
    private String startTime;
    private String endTime;
    private Integer deviceType;
    private Integer duration;
    private Integer count;// 数据个数
    private Long createrId;
    private String createTime;
    private String location;
    /**
     * height is kept as the Double taken from the JSON, while weight and temperature are stored as
     * int products of a RangeBean rate.
     */
    private Double height;
    private Integer weight;
    /**
     * Starts at 365, which is default_temperature times 10, so a bean built with the no-argument
     * or id constructor already holds a temperature; jsonToRecordBean always overwrites it.
     */
    private Integer temperature = 365;
    private Integer isShare;// 已分享
    /**
     * Starts at 0. jsonToRecordBean changes it only when the JSON carries isDel, and the full
     * constructor replaces it with whatever is passed, including null.
     */
    private Integer isDel = 0;
    private Integer isUpload;
    private Long lastViewTime;// 上次查看时间
    private Long fileId;// fileId 可空

    private FileInfo tempHistoryFile;// 历史文件产生临时对象
    /**
     * Written only through its setter; no constructor and not jsonToRecordBean fill it.
     */
    private String localRawFile;// rawfile File Path

    /**
     * Written only by setSourceUserId. jsonToRecordBean copies the JSON sourceUserId into
     * createrId instead, and toString does not print this field.
     */
    private Long sourceUserId;

    private Integer fileVersion; // file version indicate new or old


    /**
     * Leaves every field null except temperature (365) and isDel (0); jsonToRecordBean starts from
     * this state.
     */
    public RecordBean() {

    }

    /**
     * Gives the same defaults as the empty constructor, with only id set.
     */
    public RecordBean(Long id) {
        this.id = id;
    }

    /**
     * Copies each argument into the field of the same name. weight and temperature are primitive
     * int and are auto-boxed when stored, so an Integer null passed for either fails with
     * NullPointerException at the call while it is unboxed. The readings wbc to svo2,
     * capabilities, localRawFile, tempHistoryFile, sourceUserId and fileVersion are not parameters
     * and stay null. A null passed for isDel replaces its default of 0.
     */
    public RecordBean(Long id, String historyId, Long userId, Long virtualUserId, Integer visitId, Integer spo2,
            Integer sis, Integer dia, Integer map, Integer heartRate, Integer ph, Integer hgb, Integer hct, Integer rbc,
            Integer co, Integer pco2, Integer po2, Integer hba1c, Integer o2, Integer co2, Integer sv, Integer bv,
            Integer cbg, String startTime, String endTime, Integer deviceType, Integer duration, Integer count,
            Long createrId, String createTime, String location, Double height, int weight, int temperature,
            Integer isShare, Integer isDel, Integer isUpload, Long lastViewTime, Long fileId) {
        this.id = id;
        this.historyId = historyId;
        this.userId = userId;
        this.virtualUserId = virtualUserId;
        this.visitId = visitId;
        this.spo2 = spo2;
        this.sis = sis;
        this.dia = dia;
        this.map = map;
        this.heartRate = heartRate;
        this.ph = ph;
        this.hgb = hgb;
        this.hct = hct;
        this.rbc = rbc;
        this.co = co;
        this.pco2 = pco2;
        this.po2 = po2;
        this.hba1c = hba1c;
        this.o2 = o2;
        this.co2 = co2;
        this.sv = sv;
        this.bv = bv;
        this.cbg = cbg;
        this.startTime = startTime;
        this.endTime = endTime;
        this.deviceType = deviceType;
        this.duration = duration;
        this.count = count;
        this.createrId = createrId;
        this.createTime = createTime;
        this.location = location;
        this.height = height;
        this.weight = weight;
        this.temperature = temperature;
        this.isShare = isShare;
        this.isDel = isDel;
        this.isUpload = isUpload;
        this.lastViewTime = lastViewTime;
        this.fileId = fileId;
    }

    public String getLocalRawFile() {
        return localRawFile;
    }

    public void setLocalRawFile(String localRawFile) {
        try {
            this.localRawFile = localRawFile;
        } catch (Exception e) {
        }
    }

    public Integer getWbc() {
        return wbc;
    }

    public void setWbc(Integer wbc) {
        try {
            this.wbc = wbc;
        } catch (Exception E) {
        }
    }

    public Integer getPlt() {
        return plt;
    }

    public void setPlt(Integer plt) {
        try {
            this.plt = plt;
        } catch (Exception E) {
        }
    }

    public Integer getK() {
        return k;
    }

    public void setK(Integer k) {
        try {
            this.k = k;
        } catch (Exception E) {
        }
    }

    public Integer getNa() {
        return na;
    }

    public void setNa(Integer na) {
        try {
            this.na = na;
        } catch (Exception E) {
        }
    }

    public Integer getCa() {
        return ca;
    }

    public void setCa(Integer ca) {
        try {
            this.ca = ca;
        } catch (Exception E) {
        }
    }

    public Integer getCl() {
        return cl;
    }

    public void setCl(Integer cl) {
        try {
            this.cl = cl;
        } catch (Exception E) {
        }
    }

    public Integer getTbili() {
        return tbili;
    }

    public void setTbili(Integer tbili) {
        try {
            this.tbili = tbili;
        } catch (Exception E) {
        }
    }

    public Integer getAlb() {
        return alb;
    }

    public void setAlb(Integer alb) {
        try {
            this.alb = alb;
        } catch (Exception E) {
        }
    }

    public Integer getHpi() {
        return hpi;
    }

    public void setHpi(Integer hpi) {
        try {
            this.hpi = hpi;
        } catch (Exception E) {
        }
    }

    public Integer getBlvct() {
        return blvct;
    }

    public void setBlvct(Integer blvct) {
        try {
            this.blvct = blvct;
        } catch (Exception E) {
        }
    }

    public Integer getHco3() {
        return hco3;
    }

    public void setHco3(Integer hco3) {
        try {
            this.hco3 = hco3;
        } catch (Exception E) {
        }
    }

    public Integer getSvo2() {
        return svo2;
    }

    public void setSvo2(Integer svo2) {
        try {
            this.svo2 = svo2;
        } catch (Exception E) {
        }
    }

    public String getCapabilities() {
        return capabilities;
    }

    public void setCapabilities(String capabilities) {
        try {
            this.capabilities = capabilities;
        } catch (Exception e) {
        }
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        try {
            this.id = id;
        } catch (Exception E) {
        }
    }

    public String getHistoryId() {
        return historyId;
    }

    public void setHistoryId(String historyId) {
        try {
            this.historyId = historyId;
        } catch (Exception E) {
        }
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        try {
            this.userId = userId;
        } catch (Exception E) {
        }
    }

    public Long getVirtualUserId() {
        return virtualUserId;
    }

    public void setVirtualUserId(Long virtualUserId) {
        try {
            this.virtualUserId = virtualUserId;
        } catch (Exception E) {
        }
    }

    public Integer getVisitId() {
        return visitId;
    }

    public void setVisitId(Integer visitId) {
        try {
            this.visitId = visitId;
        } catch (Exception E) {
        }
    }

    public Integer getSpo2() {
        return spo2;
    }

    public void setSpo2(Integer spo2) {
        try {
            this.spo2 = spo2;
        } catch (Exception E) {
        }
    }

    public Integer getSis() {
        return sis;
    }

    public void setSis(Integer sis) {
        try {
            this.sis = sis;
        } catch (Exception E) {
        }
    }

    public Integer getDia() {
        return dia;
    }

    public void setDia(Integer dia) {
        try {
            this.dia = dia;
        } catch (Exception E) {
        }
    }

    public Integer getMap() {
        return map;
    }

    public void setMap(Integer map) {
        try {
            this.map = map;
        } catch (Exception E) {
        }
    }

    public Integer getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(Integer heartRate) {
        try {
            this.heartRate = heartRate;
        } catch (Exception E) {
        }
    }

    public Integer getPh() {
        return ph;
    }

    public void setPh(Integer ph) {
        try {
            this.ph = ph;
        } catch (Exception E) {
        }
    }

    public Integer getHgb() {
        return hgb;
    }

    public void setHgb(Integer hgb) {
        try {
            this.hgb = hgb;
        } catch (Exception E) {
        }
    }

    public Integer getHct() {
        return hct;
    }

    public void setHct(Integer hct) {
        try {
            this.hct = hct;
        } catch (Exception E) {
        }
    }

    public Integer getRbc() {
        return rbc;
    }

    public void setRbc(Integer rbc) {
        try {
            this.rbc = rbc;
        } catch (Exception E) {
        }
    }

    public Integer getCo() {
        return co;
    }

    public void setCo(Integer co) {
        try {
            this.co = co;
        } catch (Exception E) {
        }
    }

    public Integer getPco2() {
        return pco2;
    }

    public void setPco2(Integer pco2) {
        try {
            this.pco2 = pco2;
        } catch (Exception E) {
        }
    }

    public Integer getPo2() {
        return po2;
    }

    public void setPo2(Integer po2) {
        try {
            this.po2 = po2;
        } catch (Exception E) {
        }
    }

    public Integer getHba1c() {
        return hba1c;
    }

    public void setHba1c(Integer hba1c) {
        try {
            this.hba1c = hba1c;
        } catch (Exception E) {
        }
    }

    public Integer getO2() {
        return o2;
    }

    public void setO2(Integer o2) {
        try {
            this.o2 = o2;
        } catch (Exception E) {
        }
    }

    public Integer getCo2() {
        return co2;
    }

    public void setCo2(Integer co2) {
        try {
            this.co2 = co2;
        } catch (Exception E) {
        }
    }

    public Integer getSv() {
        return sv;
    }

    public void setSv(Integer sv) {
        try {
            this.sv = sv;
        } catch (Exception E) {
        }
    }

    public Integer getBv() {
        return bv;
    }

    public void setBv(Integer bv) {
        try {
            this.bv = bv;
        } catch (Exception E) {
        }
    }

    public Integer getCbg() {
        return cbg;
    }

    public void setCbg(Integer cbg) {
        try {
            this.cbg = cbg;
        } catch (Exception E) {
        }
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        try {
            this.startTime = startTime;
        } catch (Exception E) {
        }
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        try {
            this.endTime = endTime;
        } catch (Exception E) {
        }
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType) {
        try {
            this.deviceType = deviceType;
        } catch (Exception E) {
        }
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        try {
            this.duration = duration;
        } catch (Exception E) {
        }
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        try {
            this.count = count;
        } catch (Exception E) {
        }
    }

    public Long getCreaterId() {
        return createrId;
    }

    public void setCreaterId(Long createrId) {
        try {
            this.createrId = createrId;
        } catch (Exception E) {
        }
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        try {
            this.createTime = createTime;
        } catch (Exception E) {
        }
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        try {
            this.location = location;
        } catch (Exception E) {
        }
    }

    public Double getHeight() {
        return height;
    }

    public void setHeight(Double height) {
        try {
            this.height = height;
        } catch (Exception E) {
        }
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        try {
            this.weight = weight;
        } catch (Exception E) {
        }
    }

    public Integer getTemperature() {
        return temperature;
    }

    public void setTemperature(Integer temperature) {
        try {
            this.temperature = temperature;
        } catch (Exception E) {
        }
    }

    public Integer getIsShare() {
        return isShare;
    }

    public void setIsShare(Integer isShare) {
        try {
            this.isShare = isShare;
        } catch (Exception E) {
        }
    }

    public Integer getIsDel() {
        return isDel;
    }

    public void setIsDel(Integer isDel) {
        try {
            this.isDel = isDel;
        } catch (Exception E) {
        }
    }

    public Integer getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(Integer isUpload) {
        try {
            this.isUpload = isUpload;
        } catch (Exception E) {
        }
    }

    public Long getLastViewTime() {
        return lastViewTime;
    }

    public void setLastViewTime(Long lastViewTime) {
        try {
            this.lastViewTime = lastViewTime;
        } catch (Exception E) {
        }
    }

    public Long getFileId() {
        return fileId;
    }

    public void setFileId(Long fileId) {
        try {
            this.fileId = fileId;
        } catch (Exception E) {
        }
    }

    public FileInfo getTempHistoryFile() {
        return tempHistoryFile;
    }

    public void setTempHistoryFile(FileInfo tempHistoryFile) {
        try {
            this.tempHistoryFile = tempHistoryFile;
        } catch (Exception e) {
        }
    }

    /**
     * String fields are wrapped in single quotes, so a null one prints as 'null' while a null
     * number prints as null. tempHistoryFile appears through FileInfo's own toString.
     */
    @Override
    public String toString() {
        return "RecordBean{" +
                "id=" + id +
                ", historyId='" + historyId + '\'' +
                ", userId=" + userId +
                ", virtualUserId=" + virtualUserId +
                ", visitId=" + visitId +
                ", spo2=" + spo2 +
                ", sis=" + sis +
                ", dia=" + dia +
                ", map=" + map +
                ", heartRate=" + heartRate +
                ", ph=" + ph +
                ", hgb=" + hgb +
                ", hct=" + hct +
                ", rbc=" + rbc +
                ", co=" + co +
                ", pco2=" + pco2 +
                ", po2=" + po2 +
                ", hba1c=" + hba1c +
                ", o2=" + o2 +
                ", co2=" + co2 +
                ", sv=" + sv +
                ", bv=" + bv +
                ", cbg=" + cbg +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", deviceType=" + deviceType +
                ", duration=" + duration +
                ", count=" + count +
                ", createrId=" + createrId +
                ", createTime='" + createTime + '\'' +
                ", location='" + location + '\'' +
                ", height=" + height +
                ", weight=" + weight +
                ", temperature=" + temperature +
                ", isShare=" + isShare +
                ", isDel=" + isDel +
                ", isUpload=" + isUpload +
                ", lastViewTime=" + lastViewTime +
                ", fileId=" + fileId +
                ", wbc=" + wbc +
                ", plt=" + plt +
                ", k=" + k +
                ", na=" + na +
                ", ca=" + ca +
                ", cl=" + cl +
                ", tbili=" + tbili +
                ", alb=" + alb +
                ", hpi=" + hpi +
                ", blvct=" + blvct +
                ", hco3=" + hco3 +
                ", svo2=" + svo2 +
                ", capabilities='" + capabilities + '\'' +
                ", localRawFile='" + localRawFile + '\'' +
                ", tempHistoryFile=" + tempHistoryFile +
                ", fileVersion=" + fileVersion +
                '}';
    }

    /**
     * Builds a bean from one JSON history object and stores deviceUserId both as userId and as the
     * FileInfo's user. Keys read with get are required: a missing one throws JSONException, which
     * is caught, printed and turned into a null return. Keys tested with has are optional. Values
     * are cast to fixed types, so a value held as another type throws ClassCastException, for
     * example a Long, or JSONObject.NULL, where Integer is cast. A non-numeric fileId or createrId
     * throws NumberFormatException. Neither of these exceptions is caught here, and both reach the
     * caller.
     */
    public static RecordBean jsonToRecordBean(JSONObject historyObject, long deviceUserId) {
        RecordBean recordBean = new RecordBean();
        try {
            // The FileInfo is built first but attached only near the end; any failure in between
            // makes the method return null or throw, so no half-filled bean escapes.
            FileInfo tempHistoryFile = new FileInfo();
            // fileId passes through toString and Long.valueOf, so an integer JSON number and a
            // digit string both parse. Because it is read with get, fileId is a required key.
            tempHistoryFile.setFileWebId(Long.valueOf(historyObject.get("fileId").toString()));
            tempHistoryFile.setUserId(deviceUserId);
            tempHistoryFile.setType(2);
            recordBean.setIsUpload(1);
            // duration is required and must be held as an Integer.
            recordBean.setDuration((Integer) historyObject.get("duration"));
            if (historyObject.has("count")) {
                recordBean.setCount((Integer) historyObject.get("count"));
            }
            if (historyObject.has("location")) {
                recordBean.setLocation((String) historyObject.get("location"));
            }
            // When present, height must be held as a Double. org.json parses text such as 170.0 to
            // a Double but 170 to an Integer, and an Integer here would throw ClassCastException.
            if (historyObject.has("height")) {
                recordBean.setHeight((Double) historyObject.get("height"));
            }
            if (historyObject.has("weight")) {
                // Like height, the weight value must be held as a Double. The product is truncated
                // toward zero by the int cast: with a rate of 10, 65.37 becomes 653.7 and is
                // stored as 653.
                double value = (Double) historyObject.get("weight");
                double rate = RangeBean.getShowRate("weight");
                recordBean.setWeight((int) (value * rate));
                // These two log lines print the raw weight and the same product computed again;
                // they do not change the bean.
                Log.i("historyObject: ", historyObject.get("weight") + "");
                Log.i("historyObject2: ", (int) (RangeBean.getShowRate("weight") * (Double) historyObject.get("weight")) + "");
            }
            // Temperature follows the same scale-and-truncate rule as weight. One of the two
            // branches always runs, so the field's start value is always replaced here.
            if (historyObject.has("temperature")) {
                double value = (Double) historyObject.get("temperature");
                double rate = RangeBean.getShowRate("temperature");
                recordBean.setTemperature((int) (value * rate));
            } else {
                // 36.5 is exact in binary floating point, so a rate of 10 gives exactly 365 before
                // the cast.
                recordBean.setTemperature((int) (default_temperature * RangeBean.getShowRate("temperature")));
            }

            // id is read through toString, so a numeric id and a string id both work; the bean's
            // own id field stays null.
            recordBean.setHistoryId(historyObject.get("id").toString());
            recordBean.setUserId(deviceUserId);
            // Each reading from spo2 to cbg is a required key whose value must be held as an
            // Integer. A missing key ends the method with a null result, and a JSON null throws
            // ClassCastException.
            recordBean.setSpo2((Integer) historyObject.get("spo2"));
            recordBean.setSis((Integer) historyObject.get("sis"));
            recordBean.setDia((Integer) historyObject.get("dia"));
            recordBean.setMap((Integer) historyObject.get("map"));
            recordBean.setHeartRate((Integer) historyObject.get("heartRate"));
            recordBean.setPh((Integer) historyObject.get("ph"));
            recordBean.setHgb((Integer) historyObject.get("hgb"));
            recordBean.setHct((Integer) historyObject.get("hct"));
            recordBean.setRbc((Integer) historyObject.get("rbc"));
            recordBean.setCo((Integer) historyObject.get("co"));
            recordBean.setPco2((Integer) historyObject.get("pco2"));
            recordBean.setPo2((Integer) historyObject.get("po2"));
            recordBean.setHba1c((Integer) historyObject.get("hba1c"));
            recordBean.setO2((Integer) historyObject.get("o2"));
            recordBean.setCo2((Integer) historyObject.get("co2"));
            recordBean.setSv((Integer) historyObject.get("sv"));
            recordBean.setBv((Integer) historyObject.get("bv"));
            recordBean.setCbg((Integer) historyObject.get("cbg"));

            // endTime is required and must be a string. The same raw string goes to TimeTool
            // twice, once for the stored endTime text and once for lastViewTime, so both come from
            // one source value.
            String endTime = (String) historyObject.get("endTime");
            recordBean.setEndTime(TimeTool.getFormatStr(endTime));
            recordBean.setLastViewTime(TimeTool.getTime(endTime));

            // createTime is stored exactly as received, unlike endTime, which is passed through
            // TimeTool.
            recordBean.setCreateTime((String) historyObject.get("createTime"));
            recordBean.setDeviceType((Integer) historyObject.get("deviceType"));
            // createrId may be a number or a digit string. If sourceUserId is also present, the
            // block further down overwrites this value.
            if (historyObject.has("createrId")) {
                recordBean.setCreaterId(Long.valueOf(historyObject.get("createrId").toString()));
            }
            // startTime comes from the JSON key measuredStartTime, not startTime, and stays null
            // when that key is absent.
            if (historyObject.has("measuredStartTime")) {
                recordBean.setStartTime((String) historyObject.get("measuredStartTime"));
            }

            // Without this key, isDel keeps its start value of 0.
            if (historyObject.has("isDel")) {
                recordBean.setIsDel((Integer) historyObject.get("isDel"));
            }
            // The FileInfo is attached before the second block of readings, so every bean this
            // method returns carries it.
            recordBean.setTempHistoryFile(tempHistoryFile);

            // These twelve readings are also required keys whose values must be held as Integers.
            recordBean.setWbc((Integer) historyObject.get("wbc"));
            recordBean.setPlt((Integer) historyObject.get("plt"));
            recordBean.setK((Integer) historyObject.get("k"));
            recordBean.setNa((Integer) historyObject.get("na"));
            recordBean.setCa((Integer) historyObject.get("ca"));
            recordBean.setCl((Integer) historyObject.get("cl"));
            // tbili, blvct and hco3 are read from the JSON keys bili, bloodvelocity and
            // bicarbonate; if a key under one of these names is missing, the whole method returns
            // null.
            recordBean.setTbili((Integer) historyObject.get("bili"));
            recordBean.setAlb((Integer) historyObject.get("alb"));
            recordBean.setHpi((Integer) historyObject.get("hpi"));
            recordBean.setBlvct((Integer) historyObject.get("bloodvelocity"));
            recordBean.setHco3((Integer) historyObject.get("bicarbonate"));
            recordBean.setSvo2((Integer) historyObject.get("svo2"));
            // measureAbility is required and must be held as a String. TextUtils.isEmpty treats
            // null as empty, and the case-insensitive comparison below also catches the text NULL
            // or Null.
            String capabilities = (String) historyObject.get("measureAbility");
            // File version 1 marks a bean whose capabilities came from the fallback strings; it
            // becomes 2 only when a usable measureAbility was sent.
            int fileVersion = 1;
            if (TextUtils.isEmpty(capabilities) || capabilities.equalsIgnoreCase("null")) {
                // no capabilities from the server: fall back to a default mask per device type
                if (recordBean.getDeviceType() == 1282) {
                    capabilities = "0101010100010101010101010101010101010000000000000000000000000000";
                } else {
                    capabilities = "0101010100000000000000000000000000000000000000000000000000000000";
                }
            } else {
                fileVersion = 2;
            }
            // capabilities and fileVersion are always set together, so a fileVersion of 2 means
            // the stored capabilities is measureAbility exactly as received.
            recordBean.setCapabilities(capabilities);
            recordBean.setFileVersion(fileVersion);


            // The JSON sourceUserId is written into createrId, replacing any value set from
            // createrId above; the bean's sourceUserId field is not touched.
            if (historyObject.has("sourceUserId")) {
                recordBean.setCreaterId(Long.valueOf(historyObject.get("sourceUserId").toString()));
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return recordBean;
    }

    /**
     * fileVersion is null on a bean not made by jsonToRecordBean until its setter is called.
     */
    public Integer getFileVersion() {
        return fileVersion;
    }

    public void setFileVersion(Integer fileVersion) {
        try {
            this.fileVersion = fileVersion;
        } catch (Exception e) {
        }
    }

    /**
     * In this class, sourceUserId is read and written only through these two accessors.
     */
    public Long getSourceUserId() {
        return sourceUserId;
    }

    public void setSourceUserId(Long sourceUserId) {
        try {
            this.sourceUserId = sourceUserId;
        } catch (Exception e) {
        }
    }
}
