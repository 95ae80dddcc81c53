package zalrenix

/**
 * The king card red point (mask 512) is handled by RedPointClassroom; this is its other name.
 */
typealias KingCardRedPointProcess = RedPointClassroom
