package net.cyritro.libuniversiacore;

/** A dashboard widget of the highlighted section (the section is told apart by the class). */
public class Highlighted extends BaseItem {
}
