package net.pribevia.swatchit.ui.elements

// Artifact of the dex/d8 desugaring process; holds no code of its own.
