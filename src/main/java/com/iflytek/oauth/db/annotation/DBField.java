package com.iflytek.oauth.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** How an entity field is stored: column name, SQL type and size, key and constraints. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DBField {
    String columnName() default "";

    String dataType() default "";

    int dataSize() default 0;

    String defaultValue() default "";

    boolean primaryKey() default false;

    boolean isAutoCreamed() default false;

    boolean canBeNull() default true;

    boolean unique() default false;
}
