/*
 * Named group of QuestionBean entries. name has a setter, but the questions list has only a
 * getter, which returns the stored list or null.
 */
package com.jalvevo.wanna.bean.navigationDrawer;

import java.io.Serializable;
import java.util.List;

/**
 * A help topic with its questions.
 */
public class QuestionMiddleBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String name;
    private List<QuestionBean> questions;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<QuestionBean> getQuestions() {
        return questions;
    }
}
