package com.jalverio.organizer.speechkeyboard.ui
