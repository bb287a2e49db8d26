// Stand-in for xUtils 2 @Table: gives an entity's table its own name (otherwise the class name with
// '.' replaced by '_'; the app's migrations name "message_version_one" this way).
package com.lidroid.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Table {
    String name();
}
