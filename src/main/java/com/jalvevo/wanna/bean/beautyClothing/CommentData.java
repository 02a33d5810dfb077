/*
 * Declares an empty class with no fields, methods or constructor of its own.
 */
package com.jalvevo.wanna.bean.beautyClothing;

public class CommentData {
}
