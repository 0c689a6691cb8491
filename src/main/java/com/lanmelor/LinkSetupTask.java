package com.lanmelor;

public class LinkSetupTask implements Runnable
{
    public final ComplexLinkHandler owner;
    public final String link;

    @Override
    public void run()
    {
        ComplexLinkPanel menu = owner.panel;
        // Clear the current link, set the new one and refresh the view state
        menu.linkView.resetLink();
        menu.linkView.setComplexLink(link);
        // Runs after the new link is set, so the state applied to the view is built with this link
        // in place.
        menu.linkView.applyLinkState(ComplexLinkPanel.buildLinkState(menu, menu.linkSource));
    }

    public LinkSetupTask(ComplexLinkHandler owner, String link)
    {
        this.owner = owner;
        this.link = link;
    }
}
