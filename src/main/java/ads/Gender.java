/*
 * Enumerates three gender values: UNKNOWN, MALE and FEMALE.
 */
package ads;

import androidx.annotation.RecentlyNonNull;

public enum Gender {

	@RecentlyNonNull
	UNKNOWN,

	@RecentlyNonNull
	MALE,

	@RecentlyNonNull
	FEMALE

}
