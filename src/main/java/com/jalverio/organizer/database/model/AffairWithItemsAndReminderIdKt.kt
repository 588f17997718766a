package com.jalverio.organizer.database.model
