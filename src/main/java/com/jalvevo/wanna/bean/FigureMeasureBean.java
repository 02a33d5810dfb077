/*
 * Response bean whose returnData holds a Measurer and a list of Measures. The Measurer has a date,
 * height, weight and the person who measured. Each Measures pairs a property code with a Values
 * wrapper around one value string. Reaching a value takes
 * getReturnData().getMeasures().get(i).getValues().getValue(), and any step may be null.
 */
package com.jalvevo.wanna.bean;

import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The member's body measurement: who measured, when, and every measured value.
 */
public class FigureMeasureBean extends RequestBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private ReturnData returnData;

    public ReturnData getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnData returnData) {
        this.returnData = returnData;
    }

    public static class ReturnData implements Serializable {
        private static final long serialVersionUID = 1L;
        private Measurer measurer;
        private ArrayList<Measures> measures;

        /**
         * Both a null list and an empty list give true. A measurer without measures still counts
         * as empty.
         */
        public boolean isEmpty() {
            return measures == null || measures.isEmpty();
        }

        public Measurer getMeasurer() {
            return measurer;
        }

        public ArrayList<Measures> getMeasures() {
            return measures;
        }
    }

    public static class Measurer implements Serializable {
        private static final long serialVersionUID = 1L;
        private String measureDate;
        private String height;
        private String weight;
        private MeasurePerson measurePerson;

        public String getMeasureDate() {
            return measureDate;
        }

        public void setMeasureDate(String measureDate) {
            this.measureDate = measureDate;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public MeasurePerson getMeasurePerson() {
            return measurePerson;
        }
    }

    public static class MeasurePerson implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * personName has only a getter, so it is never set by the shown code.
         */
        private String personName;

        public String getPersonName() {
            return personName;
        }
    }

    public static class Measures implements Serializable {
        private static final long serialVersionUID = 1L;
        private String propertyCode;
        /**
         * values is an object rather than a string, so each measure's value is read one level
         * deeper.
         */
        private Values values;

        public String getPropertyCode() {
            return propertyCode;
        }

        public Values getValues() {
            return values;
        }
    }

    public static class Values implements Serializable {
        private static final long serialVersionUID = 1L;
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
