package com.symantec.itools.javax.swing.models;

import javax.swing.DefaultComboBoxModel;

// Stand-in for Symantec's applet runtime class of this name, which no registry serves: a combo box
// model of strings, empty until items are added.
public class StringComboBoxModel extends DefaultComboBoxModel<String>
{
}
