// Stand-in for Play Games Services v2 (com.google.android.gms.games.snapshot.SnapshotMetadataChange): the
// fields that a commit changes; a field left unset keeps the stored value.
package com.google.android.gms.games.snapshot;

public class SnapshotMetadataChange {
    private final String description;
    private final Long playedTimeMillis;
    private final Long progressValue;

    SnapshotMetadataChange(String description, Long playedTimeMillis, Long progressValue) {
        this.description = description;
        this.playedTimeMillis = playedTimeMillis;
        this.progressValue = progressValue;
    }

    public String getDescription() {
        return description;
    }

    public Long getPlayedTimeMillis() {
        return playedTimeMillis;
    }

    public Long getProgressValue() {
        return progressValue;
    }

    /**
     * This builder has no cover image setter, unlike the SDK's builder, which also offers
     * setCoverImage.
     */
    public static final class Builder {
        private String description;
        private Long playedTimeMillis;
        private Long progressValue;

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setPlayedTimeMillis(long playedTimeMillis) {
            this.playedTimeMillis = playedTimeMillis;
            return this;
        }

        public Builder setProgressValue(long progressValue) {
            this.progressValue = progressValue;
            return this;
        }

        public SnapshotMetadataChange build() {
            return new SnapshotMetadataChange(description, playedTimeMillis, progressValue);
        }
    }
}
