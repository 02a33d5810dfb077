/*
 * Has getters only, so questions and solutions are filled solely by direct field assignment such
 * as deserialization.
 */
package com.jalvevo.wanna.bean.navigationDrawer;

import java.io.Serializable;

/**
 * A help question with its answer.
 */
public class QuestionBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String questions;
    private String solutions;

    public String getQuestions() {
        return questions;
    }

    public String getSolutions() {
        return solutions;
    }
}
