package com.meizu.gamesdk.online.db;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public final class DBORMUtils {

    /**
     * Runtime field marker readable by reflection; it carries no value.
     */
    @Target({ElementType.FIELD})
    @Retention(RetentionPolicy.RUNTIME)
    public @interface NotJsonColumn {
    }
}
