package zalrenix;

/**
 * Event objects posted on the app's event bus.
 */
public final class Events {
    private Events() {
    }

    public static final class VipGuide {
        /** A VIP guide's countdown ran out. */
        public static final class CountdownFinished {
        }
    }

    public static final class CommentEvents {
        /** The current user's comment got a like. */
        public static final class LikeEvent {
            public final String commentId;

            public LikeEvent(String commentId) {
                this.commentId = commentId;
            }
        }
    }

    public static final class UserUpdate {
        /** The current user's data changed. */
        public static final class Action {
        }
    }

    public static final class UserPrivacy {
        /** The user agreed to the privacy terms. */
        public static final class Agreed {
        }
    }
}
