// Stand-in for Cicerone's Command, written for this project: one navigation step for a Navigator.
package ru.terrakok.cicerone.commands;

public interface Command {
}
