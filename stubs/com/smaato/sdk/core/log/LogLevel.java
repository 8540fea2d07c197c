// Stand-in for the Smaato log level.
package com.smaato.sdk.core.log;

public enum LogLevel { ERROR }
