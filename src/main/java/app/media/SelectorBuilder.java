/*
 * Fluent builder: withSource, withEnabled and reset return a builder for chaining, and build turns
 * a TrackSelectionSpec into a TrackSelectionResult.
 */
package app.media;

import options.SourceConfig;
import source.TrackSelectionSpec;

public interface SelectorBuilder {

    SelectorBuilder withSource(SourceConfig config);

    SelectorBuilder withEnabled(boolean enabled);

    TrackSelectionResult build(TrackSelectionSpec spec);

    SelectorBuilder reset();

}
