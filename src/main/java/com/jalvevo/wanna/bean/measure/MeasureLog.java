/*
 * One log entry of a measuring order: a member id, an int operation code, a time value and an
 * Addition holding an optional message. Operation maps named actions to the int codes the
 * operation field holds. The three-value constructor fills the entry in one step. The no-argument
 * constructor leaves everything but addition at its default.
 */
package com.jalvevo.wanna.bean.measure;

import java.io.Serializable;

/**
 * A log entry of a measuring order, written to Firebase.
 */
public class MeasureLog implements Serializable {
    private static final long serialVersionUID = 1L;
    private String memberId;
    private int operation;
    private long time;
    /**
     * Created together with the object, so a caller can set a message through getAddition without
     * a null check; there is no setter to replace it.
     */
    private Addition addition = new Addition();

    public MeasureLog() {
    }

    /**
     * operation has no setter, so this constructor is the only place in the class that sets it.
     */
    public MeasureLog(String memberId, int operation, long time) {
        this.memberId = memberId;
        this.operation = operation;
        this.time = time;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public int getOperation() {
        return operation;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public Addition getAddition() {
        return addition;
    }

    public static class Addition implements Serializable {
        private static final long serialVersionUID = 1L;
        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    public enum Operation {
        /**
         * Indexes run from 0 to 3 in declaration order, so create.getIndex() gives 0 and
         * finish.getIndex() gives 3. ordinal() gives the same numbers today, but getIndex stays
         * fixed if the constants are reordered.
         */
        create(0), cancel(1), feedback(2), finish(3);
        private final int index;
        Operation(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }
}
