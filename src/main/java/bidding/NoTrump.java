package bidding;

/**
 * The no-trump strain under its other name: the accessors hand out Strain's one instance.
 */
public final class NoTrump {
    public static final Strain.Holder Companion = Strain.Companion;
    public static final Strain.Holder constants = Strain.Companion;

    private NoTrump() {
    }
}
