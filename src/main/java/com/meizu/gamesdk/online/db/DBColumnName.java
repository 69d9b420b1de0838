/*
 * Marks a field with a single string value that stays readable through reflection at runtime.
 */
package com.meizu.gamesdk.online.db;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** 数据库中列注解器 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface DBColumnName {
    public String value();
}
