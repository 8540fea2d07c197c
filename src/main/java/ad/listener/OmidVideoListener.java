package ad.listener;

/**
 * Hears how a VAST video ad loads and plays, for measurement.
 */
public interface OmidVideoListener {
}
