// Stand-in for the ads SDK's initialization status: the ad service is not rebuilt.
package adstatus;

public final class InitializationStatus {
}
