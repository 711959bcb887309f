/*
 * Declares the MainGUI class, which has no fields or methods.
 */
package me.dordevik.jackpot.gui;

public class MainGUI {

}
