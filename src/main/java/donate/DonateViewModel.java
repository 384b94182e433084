package donate;

/**
 * The Donate screen's view model; it holds no state.
 */
public final class DonateViewModel {
}
