package zalrenix;

public class ResolveStateFunction extends knw
{
    public ResolveStateFunction(Object[] args)
    {
        super(args);
    }

    @Override
    public Object run(Object[] args)
    {
        // Ignores args and returns PlayerInfoService.readBuildModel for state[0].
        args = PlayerInfoService.readBuildModel((knn)this.state[0]);
        return args;
    }
}
