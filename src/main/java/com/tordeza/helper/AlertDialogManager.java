package com.tordeza.helper;

/**
 * Held by each activity for showing alerts; no member is called yet.
 */
public class AlertDialogManager {
}
