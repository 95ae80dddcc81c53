/*
 * Agent subtype that adds no members.
 */
package zalrenix;

public abstract interface SubAgent extends Agent
{
}
