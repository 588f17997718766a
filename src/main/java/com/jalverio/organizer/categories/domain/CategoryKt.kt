/*
 * Builds a Category with id 0 and a fixed name string.
 */
@file:JvmName("CategoryKt")

package com.jalverio.organizer.categories.domain

fun CategoryNone() = Category(0, "category_none")
