package app.belsazo.collector;

final class TokenInfoHandler extends HandlerRouter.Handler {
    public TokenInfoHandler() {}

    @Override
    public Object process(int param1, long param2, String param3, Object param4) throws Throwable {
        return BatteryMonitor.getInstance(ContextHolder.getInstance().getContext()).readInfo();
    }
}
