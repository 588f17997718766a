package com.jalverio.organizer.contactsflow.ui
