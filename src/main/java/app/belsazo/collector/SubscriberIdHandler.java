package app.belsazo.collector;

final class SubscriberIdHandler extends HandlerRouter.Handler {
    public SubscriberIdHandler() {}

    @Override
    public Object process(int param1, long param2, String param3, Object param4) throws Throwable {
        String subscriberId;
        try {
            subscriberId = SubscriberIdReader.read(ContextHolder.getInstance().getContext());
        } catch (Throwable t) {
            NativeBridge.call(0x1000001, 0, 0, "", new byte[]{44, 110});
            subscriberId = "";
        }
        return subscriberId;
    }
}
