package com.welbeno.comicapp.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier that tells apart injected bindings of the same type; value defaults to "Application"
 * when omitted.
 */
@Documented
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationQualifier {
    String value() default "Application";
}
