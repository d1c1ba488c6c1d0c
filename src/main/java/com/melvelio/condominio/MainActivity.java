/*
 * Defines the app's Android activity, which adds nothing and takes all its behavior from
 * Capacitor's BridgeActivity.
 */
package com.melvelio.condominio;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
