/*
 * Groups app-wide constants: package id, server base URL, two date patterns and subscription SKU
 * ids.
 */
package com.jalverio.organizer.common

object Constants {
	const val PACKAGE_ID = "com.order.calculator"
	const val BASE_URL = "http://203.0.113.10"
	const val FORMAT_DATE = "yyyy-MM-dd"
	const val FORMAT_DATE_UI = "dd.MM.yyyy"	// Date format used on UI

	object Subscription {
		val skuIDs = listOf("subs_ads_month_6", "subs_ads_year_1", "subs_ads_forever")

	}
}
