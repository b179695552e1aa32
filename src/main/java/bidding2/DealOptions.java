package bidding2;

/**
 * The vulnerability of a deal: "we" are seats 1 and 3 (North and South), "they" seats 0 and 2.
 */
public final class DealOptions {
    private final boolean weVulnerable;
    private final boolean theyVulnerable;

    public DealOptions(boolean weVulnerable, boolean theyVulnerable) {
        this.weVulnerable = weVulnerable;
        this.theyVulnerable = theyVulnerable;
    }

    public final Vulnerability vulnerabilityFor(int seat) {
        boolean vulnerable = seat == 1 || seat == 3 ? this.weVulnerable : this.theyVulnerable;
        return vulnerable ? Vulnerability.VULNERABLE : Vulnerability.NOT_VULNERABLE;
    }

    public final boolean isWeVulnerable() {
        return this.weVulnerable;
    }

    public final boolean isTheyVulnerable() {
        return this.theyVulnerable;
    }
}
