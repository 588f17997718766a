/*
 * Declares an empty ViewModel subclass with no state or behavior.
 */
package com.jalverio.organizer.taskchatflow.ui

import androidx.lifecycle.ViewModel

class DocViewViewModel : ViewModel()
