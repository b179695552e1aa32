/*
 * Models a table seat as a subclass that reports a fixed index. The shared DirectionFactory turns
 * an index into the singleton of the seat that follows it, and opposite() applies that step twice.
 * fromIndex looks a singleton up by the index it reports. toString names seats 0–3 as West, North,
 * East and South, and throws for any other index.
 */
package solrerix;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Direction {
    /**
     * Shared factory that next() passes to the static bridge, since directionAfter itself is
     * private.
     */
    public static final DirectionFactory factory = new DirectionFactory(null);
    
    public abstract int index();

    /**
     * Throws a RuntimeException when this seat's index is outside 0–3, as directionAfter does.
     */
    public final Direction next() {
        return DirectionFactory.directionAfter(factory, this.index());
    }

    /**
     * Two single steps, for example North (1) goes to East, then to South.
     */
    public final Direction opposite() {
        return this.next().next();
    }

    public String toString() {
            // Seats 0 to 3 map to West, North, East and South. Any other index throws rather than
            // returning a placeholder name.
            int index = this.index();
            String name;
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index != 3) {
                            throw new RuntimeException("Uninitialized direction");
                        }
                        name = "South";
                    } else {
                        name = "East";
                    }
                } else {
                    name = "North";
                }
            } else {
                name = "West";
            }


            return name;
    }

    /**
     * Looks up Direction instances by index
     */
    public final static class DirectionFactory  {
        private DirectionFactory() {
        }

        public DirectionFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Get the direction that follows the given index
         */
        private final Direction directionAfter(int index) {
            // Index 0 gives North, 1 gives East, 2 gives South and 3 gives the NoTrumpMode
            // instance. Any other index throws.
            Direction direction;
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index != 3) {
                            throw new RuntimeException("Uninitialized direction");
                        }
                        direction = NoTrumpMode.Companion.getInstance();
                    } else {
                        direction = South.Companion.getInstance();
                    }
                } else {
                    direction = East.Companion.getInstance();
                }
            } else {
                direction = North.Companion.getInstance();
            }

            return direction;
        }

        public final Direction fromIndex(int index) {
            // Starts with NoTrumpMode as the fallback, so an index that matches no singleton
            // returns it instead of throwing. Checks run in order, and the first singleton whose
            // index() matches wins.
            Direction result = NoTrumpMode.Companion.getInstance();

            if (index == NoTrumpMode.Companion.getInstance().index()) {
                result = NoTrumpMode.Companion.getInstance();
            } else if (index == North.Companion.getInstance().index()) {
                result = North.Companion.getInstance();
            } else if (index == East.Companion.getInstance().index()) {
                result = East.Companion.getInstance();
            } else if (index == South.Companion.getInstance().index()) {
                result = South.Companion.getInstance();
            }

            return result;
        }

        /**
         * Static bridge that lets next() reach the private directionAfter through a given factory.
         */
        public static Direction directionAfter(DirectionFactory directionFactory, int index) {
            return directionFactory.directionAfter(index);
        }

    }
}
