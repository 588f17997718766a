/*
 * A source-only annotation holding two negative long codes for failed affair saves, so nothing of
 * it remains at runtime.
 */
package com.jalverio.organizer.affairflow.domain;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SaveAffairError {
    long EMPTY = -1;
    long EMPTY_ITEMS = -2;
}
