/*
 * Guards the lifecycle of an IP race with a fixed table of allowed state changes, so late or
 * repeated events cannot start or finish a run out of order. Callers request a change and act only
 * when transitionTo returns true.
 */
package zalrenix;

/**
 * 状态转换逻辑
 */
public class IpStateMachine
{
    /**
     * 正常状态
     */
    public static final int STATE_NORMAL = 0;
    /**
     * 准备监测
     */
    public static final int STATE_PENDING = 1;
    /**
     * 正在监测
     */
    public static final int STATE_SPEEDING = 2;
    /**
     * 中断
     */
    public static final int STATE_INTERRUPT = 3;
    /**
     * 完成当前流程，可以开始下一轮流程
     */
    public static final int STATE_FINISH = 4;
    /**
     * 恢复状态，IP列表
     */
    public static final int STATE_RESTORING = 5;

    private int state = STATE_NORMAL;

    /**
     * Zero-length array used only as the monitor for transitionTo.
     */
    private final byte[] lock = new byte[0];
    private int sceneId;

    public IpStateMachine(int sceneId)
    {
        this.sceneId = sceneId;
    }

    private String getTag()
    {
        return IpdcUtil.buildCollectionKey("IPDC-Status", sceneId);
    }

    /**
     * 状态转变
     *
     * @param nextState 目标状态
     * @return 是否可以改变
     */
    public boolean transitionTo(int nextState)
    {
        boolean result = false;
        synchronized (lock)
        {
            // Allowed moves: NORMAL to PENDING, INTERRUPT, NORMAL or RESTORING; PENDING to
            // SPEEDING or INTERRUPT; SPEEDING to FINISH or INTERRUPT; INTERRUPT to NORMAL; FINISH
            // to NORMAL or PENDING; RESTORING to FINISH. Anything else, including an unknown
            // value, is refused and leaves the state unchanged, e.g. FINISH to INTERRUPT returns
            // false.
            switch (state)
            {
                case STATE_NORMAL:
                    if (nextState == STATE_PENDING || nextState == STATE_INTERRUPT || nextState == STATE_NORMAL
                            || nextState == STATE_RESTORING)
                    {
                        result = true;
                    }
                    break;
                case STATE_PENDING:
                    if (nextState == STATE_SPEEDING || nextState == STATE_INTERRUPT)
                    {
                        result = true;
                    }
                    break;
                case STATE_SPEEDING:
                    if (nextState == STATE_FINISH || nextState == STATE_INTERRUPT)
                    {
                        result = true;
                    }
                    break;
                case STATE_INTERRUPT:
                    if (nextState == STATE_NORMAL)
                    {
                        result = true;
                    }
                    break;
                case STATE_FINISH:
                    if (nextState == STATE_NORMAL || nextState == STATE_PENDING)
                    {
                        result = true;
                    }
                    break;
                case STATE_RESTORING:
                    if (nextState == STATE_FINISH)
                    {
                        result = true;
                    }
                    break;
                default:
                    break;
            }
            // Logged whether or not the move is accepted, with the state still showing the old
            // value.
            Logger3.debug(getTag(), "setState " + result + ", from: " + state + " , to:" + nextState);
            if (result)
            {
                state = nextState;
            }
            return result;
        }
    }

    /**
     * 当前状态符合判断
     *
     * @param currentState 期望状态
     * @return 当前状态是否符合
     */
    public boolean isState(int currentState)
    {
        return state == currentState;
    }

}
