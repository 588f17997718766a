package com.jalverio.organizer.common.di

/**
 * Contains deps that are needed by inner components.
 * Must be interface.
 */
interface ComponentDependencies
