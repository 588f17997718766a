package com.jalverio.organizer.tasks.domain
