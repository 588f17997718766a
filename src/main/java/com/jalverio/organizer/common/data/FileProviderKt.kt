/*
 * Declares the FileProvider authority name as a compile-time constant.
 */
package com.jalverio.organizer.common.data

const val FILE_PROVIDER_AUTHORITY = "com.order.calculator.fileprovider"
