/*
 * Holds a stored min/max range for a named parameter as integers scaled up by a per-parameter
 * factor, and converts them back for display. getMin and getMax divide the raw integers by the
 * factor that getShowRate picks from the parameter string, which is 1, 10 or 100. getJSONObject
 * instead sends the raw integers, so a value can be read either scaled or unscaled depending on
 * which path it takes.
 */
package com.velnovel.singular.mobile.sdk.bean;

import java.util.HashMap;

import org.json.JSONObject;

public class RangeBean {
    public static final float RATE1 = 1.0f;
    public static final float RATE10 = 10.0f;
    public static final float RATE100 = 100.0f;

    private long id;
    private String parameter;
    private long userId;
    private int min;
    private int max;

    /**
     * Divides the raw min by the parameter's factor, e.g. parameter "ph" with min 735 gives 735 /
     * 100 = 7.35. A null parameter makes getShowRate return 0, and this then returns 0 instead of
     * dividing by zero.
     */
    public float getMin() {
        try {
            float rate = RangeBean.getShowRate(parameter);
            return rate == 0 ? 0 : (float) this.min / rate;
        } catch (Exception e) {
          return 0;
        }
    }

    /**
     * Same scaling as getMin, applied to max; e.g. "weight" with max 1505 gives 150.5.
     */
    public float getMax() {
        try {
            float rate = RangeBean.getShowRate(parameter);
            return rate == 0 ? 0 : (float) this.max / rate;
        } catch (Exception e) {
          return 0;
        }
    }

    /**
     * Writes the raw stored integers under the keys minValue and maxValue, not the divided values
     * from getMin and getMax, and leaves out id and userId.
     */
    public JSONObject getJSONObject() {
        HashMap<String, Object> map = new HashMap<String, Object>();

        map.put("parameter", this.parameter);
        map.put("minValue", this.min);
        map.put("maxValue", this.max);
        return new JSONObject(map);
    }

    /**
     * Returns the divisor that getMin and getMax apply for a parameter name. Matching is exact and
     * case-sensitive, so "PH" falls to the default. A null name makes the string switch throw,
     * which is caught here and turned into 0.
     */
    public static float getShowRate(String parameterType) {
        try {
            switch (parameterType) {
                case "sis":
                    return RATE1;
                case "dia":
                    return RATE1;
                case "map":
                    return RATE1;
                case "heart_rate":
                    return RATE1;
                case "ph":
                    return RATE100;
                case "hgb":
                    return RATE10;
                case "hct":
                    return RATE100;
                case "rbc":
                    return RATE100;
                case "bv":
                    return RATE1;
                case "co":
                    return RATE10;
                case "pco2":
                    return RATE1;
                case "po2":
                    return RATE1;
                case "hba1c":
                    return RATE10;
                case "o2":
                    return RATE10;
                case "co2":
                    return RATE1;
                case "sv":
                    return RATE10;
                case "cbg":
                    return RATE1;
                case "weight":
                    return RATE10;
                case "temperature":
                    return RATE10;
                case "bmi":
                    return RATE10;
                case "wbc":
                    return RATE100;
                case "plt":
                    return RATE1;
                case "k":
                    return RATE10;
                case "na":
                    return RATE1;
                case "ca":
                    return RATE10;
                case "cl":
                    return RATE1;
                case "bili":
                    return RATE10;
                case "alb":
                    return RATE10;
                case "spo2":
                    return RATE1;
                case "hpi":
                    return RATE1;
                case "bloodvelocity":
                    return RATE1;
                case "bicarbonate":
                    return RATE10;
                case "svo2":
                    return RATE1;
                default:
                    break;
            }
        } catch (Exception e) {
            return 0;
        }
        // Reached for any name not listed above, so unknown parameters are shown unscaled with
        // factor 1.
        return RATE1;
    }

    /**
     * min and max are kept in the scaled integer form that getMin and getMax later divide back
     * down.
     */
    public RangeBean(long id, String parameter, long userId, int min, int max) {
        this.id = id;
        this.parameter = parameter;
        this.userId = userId;
        this.min = min;
        this.max = max;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        try {
            this.id = id;
        } catch (Exception e) {
        }
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        try {
            this.parameter = parameter;
        } catch (Exception e) {
        }
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        try {
            this.userId = userId;
        } catch (Exception e) {
        }
    }

    public void setMin(int min) {
        try {
            this.min = min;
        } catch (Exception e) {
        }
    }

    public void setMax(int max) {
        try {
            this.max = max;
        } catch (Exception e) {
        }
    }

    @Override
    public String toString() {
        return "RangeBean{" +
                "id=" + id +
                ", parameter='" + parameter + '\'' +
                ", userId=" + userId +
                ", min=" + min +
                ", max=" + max +
                '}';
    }
}
