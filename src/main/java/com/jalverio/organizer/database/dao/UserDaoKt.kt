package com.jalverio.organizer.database.dao
