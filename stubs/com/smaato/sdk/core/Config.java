// Stand-in for the Smaato SDK configuration: the ad service is not here, so its settings are taken and not used.
package com.smaato.sdk.core;

import com.smaato.sdk.core.log.LogLevel;

public class Config {
    private Config() {
    }

    public static ConfigBuilder builder() {
        return new ConfigBuilder();
    }

    public static class ConfigBuilder {
        public ConfigBuilder setLogLevel(LogLevel logLevel) {
            return this;
        }

        public ConfigBuilder setHttpsOnly(boolean httpsOnly) {
            return this;
        }

        public Config build() {
            return new Config();
        }
    }
}
