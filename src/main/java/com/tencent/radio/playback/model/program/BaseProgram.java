package com.tencent.radio.playback.model.program;

/**
 * Common base of the programs. Subclasses write their own serialized form and equality.
 */
public abstract class BaseProgram implements IProgram {

    private static final long serialVersionUID = 1L;

    @Override
    public abstract boolean equals(Object o);

    @Override
    public abstract int hashCode();
}
