package com.lanmelor;

public class SignInExtra {
    public final String text;
    public final String command;
    public final String signInCommand;

    public SignInExtra(String text, String command, String signInCommand) {
        this.text = text;
        this.command = command;
        this.signInCommand = signInCommand;
    }
}
