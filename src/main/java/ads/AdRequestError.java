package ads;

import androidx.annotation.RecentlyNonNull;

/**
 * Reasons an ad request can fail; {@link #toString()} gives a readable description.
 */
public enum AdRequestError {

	@RecentlyNonNull
	INVALID_REQUEST ("Invalid Ad request."),

	@RecentlyNonNull
	NO_FILL("Ad request successful, but no ad returned due to lack of ad inventory."),
	@RecentlyNonNull
	NETWORK_ERROR("A network error occurred."),

	@RecentlyNonNull
	INTERNAL_ERROR("There was an internal error.");

	private final String message;

	AdRequestError(String message) {
		this.message = message;
	}

	/**
	 * Returns the description, not the constant name. Use name() to identify the value.
	 */
	@Override
	@RecentlyNonNull
	public String toString() {
		return message;
	}
}
