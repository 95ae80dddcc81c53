/*
 * Creates AgentService channels keyed by a command name and a write flag.
 */
package zalrenix

interface AgentChannelFactory {

    fun <RequestType, ReplyType> createChannel(command: String, isWrite: Boolean): AgentService<RequestType, ReplyType>
}
