package com.jalverio.organizer.database.entity
